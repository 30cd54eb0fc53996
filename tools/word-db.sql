-- Source of src/main/assets/BiTdM, the seed that WordDatabase.restoreBackup copies into thPL29G.
-- Build: rm -f src/main/assets/BiTdM && sqlite3 src/main/assets/BiTdM < tools/word-db.sql
-- Tables and column order as WordDatabase creates them (INSERT ... SELECT * copies by position).
-- Unit 30 is there because WordDatabase.isTableComplete counts a book as installed only when its unit 30 has 15 words.
-- Book1 unique id: (unit-1)*20 + word, WordID 1..20. Exercise JSON: see BaseItem.TypeResolver.
BEGIN;
CREATE TABLE Book1 (_id INTEGER PRIMARY KEY ASC,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR (20) NOT NULL,Type VARCHAR NOT NULL,Meaning VARCHAR (64) NOT NULL,Definition VARCHAR (255) NOT NULL,Example VARCHAR (255) NOT NULL,PersianExample TEXT NOT NULL,Pronounce TEXT (64) NOT NULL DEFAULT ' ',FirstBreak INTEGER,SecBreak INTEGER,Extra TEXT);
CREATE TABLE word (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,WordID INTEGER NOT NULL,Word VARCHAR(20) NOT NULL);
CREATE TABLE Readings (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,Title VARCHAR(64) NOT NULL,Reading TEXT NOT NULL,TitleTranslate TEXT,ReadingTranslate TEXT);
CREATE TABLE Exercises_table (_id INTEGER PRIMARY KEY ASC,BookID INTEGER NOT NULL,UnitID INTEGER NOT NULL,exercise_type INTEGER NOT NULL,exercise_title Text NOT NULL,exercise_questions TEXT NOT NULL);

CREATE TEMP TABLE w (u INTEGER, n INTEGER, word TEXT, type TEXT, meaning TEXT, def TEXT, ex TEXT, ipa TEXT);
INSERT INTO w VALUES
(1,1,'kitchen','noun','room for cooking','The room in a home where food is cooked and prepared.','Dad is making soup in the kitchen.','/ˈkɪtʃɪn/'),
(1,2,'blanket','noun','warm bed cover','A large piece of soft, thick cloth that keeps you warm in bed.','She pulled the blanket up to her chin.','/ˈblæŋkɪt/'),
(1,3,'sweep','verb','clean with a brush','To clean a floor by pushing the dirt away with a broom.','I sweep the front steps every Saturday.','/swiːp/'),
(1,4,'borrow','verb','take and give back later','To take something from someone and promise to return it.','Can I borrow your pen for a minute?','/ˈbɑːroʊ/'),
(1,5,'neighbor','noun','person who lives nearby','A person who lives next to you or near you.','Our neighbor waters our plants when we are away.','/ˈneɪbər/'),
(1,6,'tidy','adjective','neat, in order','Kept clean, with everything in its right place.','His desk is always tidy.','/ˈtaɪdi/'),
(1,7,'repair','verb','fix','To make something that is broken work again.','A man came to repair the washing machine.','/rɪˈpɛr/'),
(1,8,'ladder','noun','steps you can carry','A set of steps between two long sides, used to climb up to high places.','He stood on a ladder to change the light bulb.','/ˈlædər/'),
(1,9,'cozy','adjective','warm and comfortable','Small, warm and pleasant, so that you feel relaxed.','The cafe was cozy on that rainy afternoon.','/ˈkoʊzi/'),
(1,10,'candle','noun','stick of wax that gives light','A stick of wax with a string inside that gives light when it burns.','We lit a candle when the power went out.','/ˈkændəl/'),
(1,11,'gather','verb','come or bring together','To come together in one place, or to collect things into one group.','The family gathers at the table for dinner.','/ˈɡæðər/'),
(1,12,'share','verb','have or use together','To let someone else use or have part of something that is yours.','My sister and I share a bedroom.','/ʃɛr/'),
(1,13,'noisy','adjective','loud','Making a lot of loud or unpleasant sound.','The street outside is noisy in the morning.','/ˈnɔɪzi/'),
(1,14,'rinse','verb','wash with clean water','To wash something quickly with clean water, often to take away soap.','Rinse the cups before you put them away.','/rɪns/'),
(1,15,'drawer','noun','sliding box in furniture','A box-shaped part of a piece of furniture that slides in and out.','The spoons are in the top drawer.','/drɔːr/'),
(1,16,'habit','noun','something you do often','Something you do regularly, often without thinking about it.','Reading before bed is a good habit.','/ˈhæbɪt/'),
(1,17,'chore','noun','small job at home','A regular job that has to be done at home, like washing the dishes.','Taking out the rubbish is my least favorite chore.','/tʃɔːr/'),
(1,18,'yawn','verb','open the mouth wide when tired','To open your mouth wide and breathe in deeply because you are tired or bored.','The baby yawned and closed her eyes.','/jɔːn/'),
(1,19,'spill','verb','let a liquid fall out by accident','To make a liquid flow out of its container by accident.','Be careful not to spill your tea.','/spɪl/'),
(1,20,'gently','adverb','softly, with care','In a soft and careful way, without using force.','She gently put the sleeping cat on the sofa.','/ˈdʒɛntli/'),
(2,1,'luggage','noun','bags for a trip','The bags and cases you take with you when you travel.','Our luggage was too heavy for the small car.','/ˈlʌɡɪdʒ/'),
(2,2,'ticket','noun','paper that lets you travel or enter','A small piece of paper or card that shows you have paid to travel or to go in somewhere.','I bought a train ticket at the station.','/ˈtɪkɪt/'),
(2,3,'journey','noun','trip','The act of travelling from one place to another, often over a long distance.','The journey to the coast took six hours.','/ˈdʒɜːrni/'),
(2,4,'depart','verb','leave','To leave a place, especially at the start of a trip.','The bus departs at half past nine.','/dɪˈpɑːrt/'),
(2,5,'arrive','verb','reach a place','To get to the place you were travelling to.','We arrived at the hotel late at night.','/əˈraɪv/'),
(2,6,'harbor','noun','safe water for boats','An area of water near the land where ships and boats can stay safely.','Small fishing boats rocked gently in the harbor.','/ˈhɑːrbər/'),
(2,7,'passenger','noun','person travelling in a vehicle','A person who travels in a car, bus, train, ship or plane but is not driving it.','Every passenger must show a ticket.','/ˈpæsɪndʒər/'),
(2,8,'delay','noun','time of waiting','A time when something happens later than planned.','There was a two-hour delay because of the snow.','/dɪˈleɪ/'),
(2,9,'abroad','adverb','in another country','In or to a foreign country.','She wants to study abroad next year.','/əˈbrɔːd/'),
(2,10,'border','noun','line between countries','The line that divides one country or area from another.','We showed our passports at the border.','/ˈbɔːrdər/'),
(2,11,'guide','noun','person who shows the way','A person whose job is to show visitors around a place and tell them about it.','Our guide told us the story of the old castle.','/ɡaɪd/'),
(2,12,'explore','verb','travel around to discover','To travel around a place in order to learn about it.','We spent the afternoon exploring the old town.','/ɪkˈsplɔːr/'),
(2,13,'crowded','adjective','full of people','So full of people that it is hard to move.','The market is always crowded on Sundays.','/ˈkraʊdɪd/'),
(2,14,'route','noun','way from one place to another','The way you follow to get from one place to another.','The driver took a shorter route through the hills.','/ruːt/'),
(2,15,'souvenir','noun','thing kept to remember a place','Something you buy or keep to remind you of a place you have visited.','I bought a small clay cup as a souvenir.','/ˌsuːvəˈnɪr/'),
(2,16,'pack','verb','put things into a bag','To put your things into a bag or case before a trip.','Do not forget to pack a warm jacket.','/pæk/'),
(2,17,'distant','adjective','far away','Far away in space or in time.','We could hear distant bells from the hill.','/ˈdɪstənt/'),
(2,18,'platform','noun','place to get on a train','The raised area next to the track where people get on and off trains.','The train to the city leaves from platform four.','/ˈplætfɔːrm/'),
(2,19,'wander','verb','walk around without a plan','To walk slowly around a place without a clear purpose or direction.','They wandered through the quiet streets after dinner.','/ˈwɑːndər/'),
(2,20,'map','noun','drawing of an area','A drawing of an area that shows its roads, towns, rivers and other features.','He checked the map before turning left.','/mæp/'),
(3,1,'notebook','noun','book for writing notes','A small book of blank pages for writing notes in.','Write the new words in your notebook.','/ˈnoʊtbʊk/'),
(3,2,'lesson','noun','period of teaching','A period of time in which someone is taught something.','Our first lesson starts at eight o''clock.','/ˈlɛsən/'),
(3,3,'practice','verb','do again and again to get better','To do something many times so that you become better at it.','He practices the piano every evening.','/ˈpræktɪs/'),
(3,4,'mistake','noun','something that is wrong','An action, word or answer that is not correct.','I made a mistake in the last sum.','/mɪˈsteɪk/'),
(3,5,'explain','verb','make clear','To make something easy to understand by describing it.','Can you explain how this machine works?','/ɪkˈspleɪn/'),
(3,6,'careful','adjective','paying attention, avoiding harm','Giving attention to what you do so that you avoid harm or mistakes.','Be careful with that knife.','/ˈkɛrfəl/'),
(3,7,'deadline','noun','time limit','The time or day by which something must be finished.','The deadline for the report is Friday.','/ˈdɛdlaɪn/'),
(3,8,'colleague','noun','person you work with','A person who works in the same place as you.','My colleague helped me with the new program.','/ˈkɑːliːɡ/'),
(3,9,'effort','noun','hard work, energy','The physical or mental energy needed to do something.','Learning a language takes time and effort.','/ˈɛfərt/'),
(3,10,'improve','verb','get or make better','To become better, or to make something better.','Her writing has improved a lot this year.','/ɪmˈpruːv/'),
(3,11,'schedule','noun','plan of times','A plan that lists when things will happen.','The schedule shows three meetings on Monday.','/ˈskɛdʒuːl/'),
(3,12,'patient','adjective','calm while waiting','Able to wait or deal with problems calmly, without getting angry.','The teacher was patient with the new students.','/ˈpeɪʃənt/'),
(3,13,'task','noun','piece of work','A piece of work that has to be done.','My first task today is to answer the emails.','/tæsk/'),
(3,14,'remember','verb','keep in mind','To keep something in your mind, or to bring it back into your mind.','Do you remember the name of that shop?','/rɪˈmɛmbər/'),
(3,15,'curious','adjective','wanting to know','Wanting to learn or know about something.','The curious child asked a hundred questions.','/ˈkjʊriəs/'),
(3,16,'solve','verb','find the answer','To find the answer to a problem or question.','Together they solved the puzzle in ten minutes.','/sɑːlv/'),
(3,17,'skill','noun','ability that comes from practice','The ability to do something well, usually gained through training.','Cooking is a useful skill.','/skɪl/'),
(3,18,'earn','verb','get money for work','To get money by working.','She earns extra money by teaching on weekends.','/ɜːrn/'),
(3,19,'library','noun','place with books to read or borrow','A building or room where books are kept for people to read or borrow.','I take my books back to the library every Monday.','/ˈlaɪbrɛri/'),
(3,20,'reward','noun','something given for good work','Something given to someone because they have done something good or worked hard.','The reward for finishing early was a free afternoon.','/rɪˈwɔːrd/'),
(30,1,'harvest','noun','gathering of crops','The time when crops are cut and collected from the fields.','The whole village helps with the apple harvest.','/ˈhɑːrvɪst/'),
(30,2,'orchard','noun','field of fruit trees','A piece of land where fruit trees are grown.','We picked pears in my uncle''s orchard.','/ˈɔːrtʃərd/'),
(30,3,'barn','noun','farm building','A large farm building for animals, hay or machines.','The cows sleep in the barn in winter.','/bɑːrn/'),
(30,4,'plow','verb','turn over the soil','To dig and turn over the earth in a field before planting.','They plow the field every spring.','/plaʊ/'),
(30,5,'seed','noun','what a plant grows from','The small, hard part of a plant from which a new plant grows.','She planted sunflower seeds by the fence.','/siːd/'),
(30,6,'drought','noun','long time without rain','A long period when there is little or no rain.','The drought dried up the river.','/draʊt/'),
(30,7,'fertile','adjective','good for growing plants','Able to produce a lot of healthy plants.','The valley has rich, fertile soil.','/ˈfɜːrtl/'),
(30,8,'livestock','noun','farm animals','Animals such as cows, sheep and goats kept on a farm.','The farmer sells some of his livestock at the market.','/ˈlaɪvstɑːk/'),
(30,9,'ripe','adjective','ready to eat','Fully grown and ready to be picked or eaten.','These tomatoes are not ripe yet.','/raɪp/'),
(30,10,'scatter','verb','throw in many directions','To throw or drop things so that they spread over an area.','He scattered corn for the chickens.','/ˈskætər/'),
(30,11,'fence','noun','wall of wood or wire','A barrier of wood or wire around a field or garden.','The goat jumped over the fence.','/fɛns/'),
(30,12,'wheat','noun','grain for bread','A plant whose grain is used to make flour for bread.','Fields of wheat shone gold in the sun.','/wiːt/'),
(30,13,'rural','adjective','of the countryside','In or about the countryside, not the town.','She grew up in a quiet rural area.','/ˈrʊrəl/'),
(30,14,'tractor','noun','strong farm vehicle','A strong vehicle used on farms to pull machines.','The tractor got stuck in the mud.','/ˈtræktər/'),
(30,15,'irrigate','verb','bring water to land','To supply land or crops with water through pipes or channels.','They irrigate the fields with water from the lake.','/ˈɪrɪɡeɪt/'),
(30,16,'yield','noun','amount produced','The amount of crops a field or farm produces.','This year''s yield was the best in ten years.','/jiːld/'),
(30,17,'pasture','noun','grassy land for animals','Land covered with grass where animals can feed.','The horses ran across the pasture.','/ˈpæstʃər/'),
(30,18,'soil','noun','earth that plants grow in','The top layer of the ground, in which plants grow.','Carrots grow well in soft soil.','/sɔɪl/'),
(30,19,'season','noun','part of the year','One of the four parts of the year, or a time when something usually happens.','Autumn is the busiest season on the farm.','/ˈsiːzn/'),
(30,20,'weed','noun','unwanted wild plant','A wild plant growing where it is not wanted.','Grandma pulls the weeds out of her garden.','/wiːd/');
INSERT INTO Book1 SELECT (u-1)*20+n, u, n, word, type, meaning, def, ex, '', ipa, NULL, NULL, '' FROM w ORDER BY u, n;
INSERT INTO word SELECT _id, 1, UnitID, WordID, Word FROM Book1 ORDER BY _id;

INSERT INTO Readings (BookID, UnitID, Title, Reading, TitleTranslate, ReadingTranslate) VALUES
(1,1,'A Saturday at Home','Every Saturday the Reyes family stays at home and does the chores together. Mina, who is ten, has to sweep the kitchen floor. Her brother Leo must rinse the breakfast plates and put the forks back in the drawer. "It is a good habit," their mother says, "and it keeps the house tidy for the whole week."
This Saturday a window latch was broken, so their father climbed a ladder to repair it. Leo tried to help, but he managed to spill a bucket of water on the steps. Nobody was angry. Their father gently took the bucket from him and laughed.
In the afternoon Mrs. Okafor, their neighbor, knocked on the door to borrow the ladder. The street was noisy with children playing, so she stayed for a cup of tea.
When evening came, the family liked to gather in the living room. They lit a candle, wrapped themselves in a big blanket and shared a bowl of popcorn. The room felt cozy and calm. Soon Mina began to yawn, and everyone agreed that it had been a good day.','',''),
(1,2,'Sami''s First Trip Abroad','Sami had never been abroad before. The night before the journey he tried to pack everything he owned, and his luggage was so heavy that his sister had to help him close it.
At the station he found the right platform and checked his ticket twice. The train was crowded, and every passenger seemed to be in a hurry. There was a short delay at the border, but soon the train was moving again.
Sami wanted to arrive in the old port town before lunch. After one more stop the train departed for the coast, and through the window he saw the harbor and, on the distant hills, a white lighthouse.
A friendly guide met his group at the station. She gave each of them a map and showed them the best route to the market. After the tour Sami decided to wander alone and explore the narrow streets. In a tiny shop he bought a painted shell as a souvenir for his sister.','',''),
(1,3,'Nora''s New Job','Nora started her new job at the city library in the spring. On her first day she carried a notebook everywhere and wrote down everything her colleague, Mr. Haddad, told her. He was patient and liked to explain things slowly.
Her schedule was full. Every morning she had one task: to sort the books that people had brought back. In the afternoon she gave a short lesson to children who wanted to use the computers. Some of them were very curious and asked how the internet worked.
In her first week Nora made a mistake: she put a whole box of history books on the wrong shelf. She felt bad, but Mr. Haddad helped her solve the problem. "Be careful, and practice a little every day," he said. "Your skills will improve."
Nora tried hard to remember his advice. She put a lot of effort into her work, and she always finished before the deadline. At the end of the month her manager gave her a reward: a book token and a day off. Nora was proud. She was starting to earn her place on the team.','','');

INSERT INTO Exercises_table (BookID, UnitID, exercise_type, exercise_title, exercise_questions) VALUES
(1,1,3,'Choose the two correct answers','[
{"id":101,"question":"Which two words name ways of cleaning?","options":["sweep","yawn","rinse","borrow"],"answer_array":[0,2]},
{"id":102,"question":"Which two words describe a pleasant room?","options":["noisy","cozy","tidy","spilled"],"answer_array":[1,2]},
{"id":103,"question":"Which two things give light or warmth?","options":["a candle","a drawer","a blanket","a ladder"],"answer_array":[0,2]},
{"id":104,"question":"Which two things can happen when you are tired or not careful?","options":["you spill something","you yawn","you repair something","you gather things"],"answer_array":[0,1]}]'),
(1,1,4,'Complete the sentence','[
{"id":105,"question":"Please ____ your plate with clean water.","answer_text":"rinse","pre_answer":"r"},
{"id":106,"question":"I forgot my umbrella. Can I ____ yours?","answer_text":"borrow","pre_answer":"b"},
{"id":107,"question":"Washing the dishes is my least favorite ____.","answer_text":"chore","pre_answer":"c"},
{"id":108,"question":"The knives are in the second ____ from the top.","answer_text":"drawer","pre_answer":"d"},
{"id":109,"question":"Hold the baby bird ____ in your hands.","answer_text":"gently","pre_answer":"g"}]'),
(1,1,5,'Put each word into the sentence it fits best','[
{"id":110,"question":"Drag each word to its sentence.","options":["We need a ____ to reach the roof.","The party next door was very ____.","Our ____ brought us a cake when we moved in.","Brushing your teeth at night is a healthy ____."],"answer_array_text":["ladder","noisy","neighbor","habit"]},
{"id":111,"question":"Drag each word to its sentence.","options":["Can you ____ the broken chair?","Let us ____ the pizza between the four of us.","The children ____ around the fire to hear a story.","Please ____ the leaves off the path."],"answer_array_text":["repair","share","gather","sweep"]}]'),
(1,1,13,'True or false? Correct the false sentences','[
{"id":112,"question":"Mina has to sweep the kitchen floor.","answer_boolean":true,"answer_text":""},
{"id":113,"question":"Leo spilled a bucket of milk on the steps.","answer_boolean":false,"answer_text":"Leo spilled a bucket of water on the steps."},
{"id":114,"question":"The neighbor came to borrow the ladder.","answer_boolean":true,"answer_text":""},
{"id":115,"question":"In the evening the family went out to a noisy restaurant.","answer_boolean":false,"answer_text":"The family stayed at home, lit a candle and shared popcorn."}]'),
(1,2,3,'Choose the two correct answers','[
{"id":201,"question":"Which two words are about leaving or reaching a place?","options":["depart","souvenir","arrive","luggage"],"answer_array":[0,2]},
{"id":202,"question":"Which two things do you carry on a trip?","options":["a harbor","luggage","a ticket","a border"],"answer_array":[1,2]},
{"id":203,"question":"Where can you get on a boat or a train?","options":["at the harbor","at the border","on the platform","on the map"],"answer_array":[0,2]},
{"id":204,"question":"Which two words mean moving around a place to see it?","options":["explore","pack","wander","delay"],"answer_array":[0,2]}]'),
(1,2,4,'Complete the sentence','[
{"id":205,"question":"Each ____ on the plane got a bottle of water.","answer_text":"passenger","pre_answer":"p"},
{"id":206,"question":"The bus was so ____ that we had to stand.","answer_text":"crowded","pre_answer":"c"},
{"id":207,"question":"My cousin lives ____ and visits us once a year.","answer_text":"abroad","pre_answer":"a"},
{"id":208,"question":"The ____ across the mountains took two days.","answer_text":"journey","pre_answer":"j"},
{"id":209,"question":"We watched a ship sail toward a ____ island.","answer_text":"distant","pre_answer":"d"}]'),
(1,2,5,'Put each word into the sentence it fits best','[
{"id":210,"question":"Drag each word to its sentence.","options":["We had to wait because of a long ____.","The ____ showed us the oldest church in town.","Please ____ your bag the night before the trip.","This ____ avoids the busy main road."],"answer_array_text":["delay","guide","pack","route"]},
{"id":211,"question":"Drag each word to its sentence.","options":["You need a passport to cross the ____.","I always buy a small ____ to remember each trip.","Can you find the lake on this ____?","The train leaves from this ____."],"answer_array_text":["border","souvenir","map","platform"]}]'),
(1,2,13,'True or false? Correct the false sentences','[
{"id":212,"question":"Sami had been abroad many times before.","answer_boolean":false,"answer_text":"It was Sami''s first trip abroad."},
{"id":213,"question":"Sami''s sister helped him close his luggage.","answer_boolean":true,"answer_text":""},
{"id":214,"question":"The train was almost empty.","answer_boolean":false,"answer_text":"The train was crowded."},
{"id":215,"question":"Sami bought a painted shell as a souvenir.","answer_boolean":true,"answer_text":""}]'),
(1,3,3,'Choose the two correct answers','[
{"id":301,"question":"Which two words are about time and plans?","options":["deadline","effort","schedule","reward"],"answer_array":[0,2]},
{"id":302,"question":"Which two words name a person or a place at work or school?","options":["colleague","mistake","library","effort"],"answer_array":[0,2]},
{"id":303,"question":"Which two verbs are about finding answers or making things clear?","options":["solve","wander","explain","spill"],"answer_array":[0,2]},
{"id":304,"question":"Which two words describe what a person can be like?","options":["careful","notebook","curious","task"],"answer_array":[0,2]}]'),
(1,3,4,'Complete the sentence','[
{"id":305,"question":"I wrote her phone number in my ____.","answer_text":"notebook","pre_answer":"n"},
{"id":306,"question":"Sorry, that was my ____. I will fix it.","answer_text":"mistake","pre_answer":"m"},
{"id":307,"question":"He works at a cafe to ____ money for his studies.","answer_text":"earn","pre_answer":"e"},
{"id":308,"question":"Typing fast is a useful ____.","answer_text":"skill","pre_answer":"s"},
{"id":309,"question":"Can you ____ where you put the keys?","answer_text":"remember","pre_answer":"r"}]'),
(1,3,5,'Put each word into the sentence it fits best','[
{"id":310,"question":"Drag each word to its sentence.","options":["Please finish the report before the ____.","It took a lot of ____ to carry the piano upstairs.","My ____ and I share an office.","The ____ today is about the planets."],"answer_array_text":["deadline","effort","colleague","lesson"]},
{"id":311,"question":"Drag each word to its sentence.","options":["If you ____ every day, you will play well.","The teacher will ____ the rules again.","My only ____ this morning is to clean the board.","A day off was her ____ for working so hard."],"answer_array_text":["practice","explain","task","reward"]}]'),
(1,3,13,'True or false? Correct the false sentences','[
{"id":312,"question":"Nora''s new job was at a school.","answer_boolean":false,"answer_text":"Nora''s new job was at the city library."},
{"id":313,"question":"Mr. Haddad was patient and explained things slowly.","answer_boolean":true,"answer_text":""},
{"id":314,"question":"Nora put a box of history books on the wrong shelf.","answer_boolean":true,"answer_text":""},
{"id":315,"question":"Nora often finished her work after the deadline.","answer_boolean":false,"answer_text":"Nora always finished before the deadline."}]'),
(1,30,3,'Choose the two correct answers','[
{"id":3001,"question":"Which two words name places on a farm?","options":["barn","drought","pasture","yield"],"answer_array":[0,2]},
{"id":3002,"question":"Which two words describe land or fruit?","options":["fertile","tractor","ripe","fence"],"answer_array":[0,2]}]'),
(1,30,4,'Complete the sentence','[
{"id":3003,"question":"In autumn the whole village helps with the ____.","answer_text":"harvest","pre_answer":"h"},
{"id":3004,"question":"Put each ____ in a small hole and cover it with earth.","answer_text":"seed","pre_answer":"s"},
{"id":3005,"question":"Without rain for months, the farmers had to ____ their fields.","answer_text":"irrigate","pre_answer":"i"}]'),
(1,30,5,'Put each word into the sentence it fits best','[
{"id":3006,"question":"Drag each word to its sentence.","options":["The old ____ pulled the cart up the hill.","A wooden ____ kept the sheep in the field.","Pull out every ____ before it spreads.","Spring is the ____ for planting."],"answer_array_text":["tractor","fence","weed","season"]}]'),
(1,1,1,'Fill in the blanks with words from the word bank','[
{"id":116,"question":"Tap each blank and pick its word from the word bank.","options":["Mina has to ____ the kitchen floor.","After a long day the children begin to ____.","Be careful not to ____ your tea.","A warm ____ keeps you warm in bed."],"answer_array_text":["sweep","yawn","spill","blanket"]},
{"id":117,"question":"Tap each blank and pick its word from the word bank.","options":["Our ____ waters our plants when we are away.","His desk is always clean and ____.","Taking out the rubbish is my least favorite ____."],"answer_array_text":["neighbor","tidy","chore"]}]'),
(1,1,2,'Choose the sentence that uses the word correctly','[
{"id":118,"question":"Which sentence uses the word cozy correctly?","options":["The cafe was cozy on that rainy afternoon.","He cozy the floor every Saturday.","Please cozy your plate with clean water."],"answer":0},
{"id":119,"question":"Which sentence uses the word borrow correctly?","options":["We borrow up the ladder to the roof.","Can I borrow your pen for a minute?","The borrow in the kitchen is very noisy."],"answer":1},
{"id":120,"question":"Which sentence uses the word gently correctly?","options":["The spoons are in the gently drawer.","We gently the leaves off the path.","She gently put the sleeping cat on the sofa."],"answer":2}]');
COMMIT;
VACUUM;
